/*
 * Abstract RatingPrompter whose subclasses supply a config of a specific RatingConfig type.
 */
package app.rating

abstract class RatingPrompterBase<T : RatingConfig> : RatingPrompter {

    abstract var config: T

}
