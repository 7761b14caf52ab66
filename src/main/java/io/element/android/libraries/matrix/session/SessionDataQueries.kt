package io.element.android.libraries.matrix.session

/** The queries on the stored session data. */
class SessionDataQueries {
    /** The session of one user: its [userId] binds to the query's one placeholder. */
    class SelectByUserIdQuery(val userId: String)
}
