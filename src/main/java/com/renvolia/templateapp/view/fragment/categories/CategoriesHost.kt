/*
 * Empty marker type that CategoriesFragment expects its hosting context to implement.
 */
package com.renvolia.templateapp.view.fragment.categories

interface CategoriesHost {

}
