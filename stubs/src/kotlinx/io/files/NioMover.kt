// Stand-in for kotlinx-io's NioMover in the merged form the code uses: an object built with nothing, passed on as a dependency.
package kotlinx.io.files

class NioMover
