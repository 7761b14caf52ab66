package uniffi.wysiwyg_composer;

/** ENABLED: the action can run; REVERSED: its format is on at the selection; DISABLED: it can't run. Wire: ordinal + 1. */
public enum ActionState {
    ENABLED,
    REVERSED,
    DISABLED
}
