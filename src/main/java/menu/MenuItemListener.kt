package menu

import app.home.feature.MenuItem

/**
 * Receives menu taps forwarded by MenuAdapter.
 */
interface MenuItemListener {

    fun onMenuItemSelected(menuItem: MenuItem)
}
