// Stand-in for the mobile ads SDK's request configuration: no ad is loaded, so the test devices'
// ids are not kept.
package k1

class s_2 private constructor() {

    class a_2 {
        fun b(testDeviceIds: List<String>): a_2 = this

        fun a(): s_2 = s_2()
    }
}
