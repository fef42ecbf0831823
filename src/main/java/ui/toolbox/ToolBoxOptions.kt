/*
 * Wraps a list of ToolBoxOption items as a single ToolEntry.
 */
package ui.toolbox

data class ToolBoxOptions(val options: List<ToolBoxOption>) : ToolEntry
