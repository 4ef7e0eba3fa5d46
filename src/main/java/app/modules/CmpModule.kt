/*
 * Returns the CMPRepo object as the app's ConsentManager.
 */
package app.modules

import com.renvolia.templateapp.model.cmp.CMPRepo
import consent2.ConsentManager

object CmpModule {

    fun provideCMPRepo(): ConsentManager = CMPRepo

}
