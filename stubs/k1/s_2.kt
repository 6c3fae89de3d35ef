// Stand-in for the mobile ads SDK's request configuration: the test devices' ids.
package k1

class s_2 private constructor(private val testDeviceIds: List<String>) {

    class a_2 {
        private var testDeviceIds: List<String> = emptyList()

        fun b(testDeviceIds: List<String>): a_2 {
            this.testDeviceIds = testDeviceIds
            return this
        }

        fun a(): s_2 = s_2(testDeviceIds)
    }
}
