package pl.jaldevan.nexo.retailerapi

/**
 * Characteristics of a menu entry. Each constant holds its nexo code as written in the message.
 */
enum class RTRMenuEntryTag(val value: String) {
    SELECTABLE("Selectable"),
    NONSELECTABLE("NonSelectable"),
    SUBMENU("SubMenu"),
    /**
     * This is a code of its own, separate from NONSELECTABLE and SUBMENU.
     */
    NONSELECTABLESUBMENU("NonSelectableSubMenu"),
}
