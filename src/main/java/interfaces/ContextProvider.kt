/*
 * Lets a caller get a Context on demand from whatever implements it.
 */
package interfaces

import android.content.Context

/**
 * Hands AndroidUtilities the context it checks the network with.
 */
interface ContextProvider {
    fun getContext(): Context
}
