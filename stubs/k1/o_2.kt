// Stand-in for the mobile ads SDK's entry point: it keeps the request configuration.
package k1

object o_2 {
    private var requestConfiguration: s_2? = null

    fun a(configuration: s_2) {
        requestConfiguration = configuration
    }
}
