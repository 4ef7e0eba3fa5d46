package menu

import navigation.MenuItem

/**
 * Receives menu taps forwarded by MenuAdapter.
 */
interface MenuItemListener {

    fun onMenuItemSelected(menuItem: MenuItem)
}
