package io.element.android.libraries.push.impl.troubleshoot

import io.element.android.libraries.push.impl.notifications.NotificationDisplayer

/** The troubleshoot test that shows a diagnostic notification through [notificationDisplayer]. */
class NotificationTest(val notificationDisplayer: NotificationDisplayer)
