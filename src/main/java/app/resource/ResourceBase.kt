/*
 * Open, empty base class that bounds ResourceHost's configuration type.
 */
package app.resource

open class ResourceBase
