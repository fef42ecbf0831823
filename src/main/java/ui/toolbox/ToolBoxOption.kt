/*
 * Holds a tool's name, an integer icon and its action; data-class equality compares the action
 * lambda by reference.
 */
package ui.toolbox

data class ToolBoxOption(val name: String, val icon: Int, val action: () -> Unit)
