package menu

/**
 * One entry of a context menu (ContextMenuFragment, MenuAdapter): the id its handler switches on,
 * a string resource for the text and a drawable resource for the icon.
 */
class ContextMenuItem(val id: Int, val titleRes: Int, val iconRes: Int)
