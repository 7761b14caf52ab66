// Stand-in for the merged holder under this name: a classId and the one value it holds (a provider, or the owner it serves).
package dev.chrisbanes.haze

class Pool(val classId: Int, @JvmField val pool: Any?)
