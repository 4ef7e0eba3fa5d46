/*
 * Concrete FetchResult that carries error strings and no ad.
 */
package ad.result

class ErrorResult(errors:List<String>) : FetchResult(null, errors)
