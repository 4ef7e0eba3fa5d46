package viewmodel

/**
 * The hero slides' base view model, which stands in app.nowplaying.
 */
typealias BaseViewModel<T> = app.nowplaying.BaseViewModel<T>
