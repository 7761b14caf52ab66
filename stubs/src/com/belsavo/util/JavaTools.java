// Stand-in for the merged helper holder under this name: runs a database block, in a transaction when asked.
package com.belsavo.util;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

public final class JavaTools {
    public static Object performBlocking(Object db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        WorkDatabase database = (WorkDatabase) db;
        if (!inTransaction) {
            return block.invoke(database);
        }
        database.beginTransaction();
        try {
            Object result = block.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.internalEndTransaction();
        }
    }
}
