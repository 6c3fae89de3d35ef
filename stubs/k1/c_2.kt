// Stand-in for the mobile ads SDK's ad listener: g reports a failed load; l and p are the other
// events, which the stand-in loader never raises.
package k1

abstract class c_2 {
    open fun g(loadAdError: m_2) {}

    open fun l() {}

    open fun p() {}
}
