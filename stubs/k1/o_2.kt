// Stand-in for the mobile ads SDK's entry point: no ad is loaded, so the request configuration is
// not kept.
package k1

object o_2 {
    fun a(configuration: s_2) {}
}
