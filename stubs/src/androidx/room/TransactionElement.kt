// Stand-in for androidx.room's TransactionElement in the merged form the code uses: Key is a holder of an int that selects what it stands for.
package androidx.room

class TransactionElement {
    class Key(val classId: Int)
}
