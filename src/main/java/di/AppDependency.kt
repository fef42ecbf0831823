package di

/**
 * What the app hands a view model.
 */
interface AppDependency
