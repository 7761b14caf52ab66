// Stand-in for the node framework's back stack operation type.
package com.fendetor.appyx.navmodel.backstack.operation

import com.fendetor.appyx.core.navigation.Operation

interface BackStackOperation : Operation
