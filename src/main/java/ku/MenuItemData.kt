package ku

/**
 * The data of one menu entry as the menu views name it: the drawer's [app.home.feature.MenuItem].
 */
typealias MenuItemData = app.home.feature.MenuItem
