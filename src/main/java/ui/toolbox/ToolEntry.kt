package ui.toolbox

/**
 * An entry in the tool box list: a title or a row of options.
 */
interface ToolEntry
