// Stand-in for haze's Pool: the optimizer merged a one-dependency holder (with its binding id) into its name.
package dev.chrisbanes.haze

/** Holds one dependency, [pool], for the binding [classId] names. */
class Pool(@JvmField val classId: Int, @JvmField val pool: Any?)
