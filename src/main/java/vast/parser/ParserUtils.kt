/*
 * Null-checks the three handler arguments in the order event, route, parser, so the first null
 * found is the one reported. It then returns the parser the VastParser already holds, without
 * moving it.
 */
package vast.parser

import com.obleno.core.xml.XmlEventType
import org.xmlpull.v1.XmlPullParser
import vast.VastParser

/**
 * Checks the arguments a handler was called with and gives the parser to read the event from.
 */
object ParserUtils {
    /**
     * A null event, route or parser throws a NullPointerException that names the parameter.
     */
    @JvmStatic
    fun obtainParser(
        event: XmlEventType?,
        eventName: String,
        route: String?,
        routeName: String,
        vastParser: VastParser?,
    ): XmlPullParser {
        if (event == null) throw NullPointerException("Parameter specified as non-null is null: $eventName")
        if (route == null) throw NullPointerException("Parameter specified as non-null is null: $routeName")
        // This parameter name is fixed, while the event and route names come from the caller.
        if (vastParser == null) throw NullPointerException("Parameter specified as non-null is null: vastParser")
        return vastParser.parser
    }
}
