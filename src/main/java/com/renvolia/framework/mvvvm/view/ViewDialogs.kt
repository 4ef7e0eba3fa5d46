package com.renvolia.framework.mvvvm.view

/**
 * The framework's dialogs as callers name them: [ViewDialogs.dialog] is the progress dialog of
 * [ProgressDialogFactory].
 */
typealias ViewDialogs = ProgressDialogFactory
