/*
 * A ToolEntry that carries only a title string.
 */
package ui.toolbox

data class ToolBoxTitle(val title: String) : ToolEntry
