package io.element.android.features.home.impl.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import io.element.android.features.home.impl.model.RoomListRoomSummary;

import kotlin.jvm.functions.Function1;

/**
 * Builds the room rows' restart lambdas whose constructors take the runtime's own composable lambda class: Kotlin reads
 * that class under its stand-in name (the public ComposableLambda), so only Java names these constructors.
 */
final class RoomSummaryRowRestarts {
    private RoomSummaryRowRestarts() {}

    static RoomSummaryRowKt$$ExternalSyntheticLambda14 scaffoldRow(RoomListRoomSummary room, Function1 onClick, Function1 onLongClick, Modifier modifier, boolean isHighlighted, Object content, int changed, int defaults) {
        return new RoomSummaryRowKt$$ExternalSyntheticLambda14(room, onClick, onLongClick, modifier, isHighlighted, (ComposableLambdaImpl) content, changed, defaults);
    }
}
