package uniffi.matrix_sdk

/** Whether a timeline is paginating, and when idle whether it has reached the timeline's start. */
sealed class PaginationStatus {
    data class Idle(val hitTimelineStart: Boolean) : PaginationStatus()

    object Paginating : PaginationStatus()
}
