// Stand-in for the mobile ads SDK's load error.
package k1

class m_2(val message: String)
