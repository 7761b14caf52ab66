// Stand-in for Compose UI's MeasurePolicy: the stand-in tree has no layout pass, so a policy is only kept on its node.
package androidx.compose.ui.layout

interface MeasurePolicy
