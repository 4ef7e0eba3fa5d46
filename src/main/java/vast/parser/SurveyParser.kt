/*
 * Fills one Survey from pull-parser events for its element. The start tag gives the type attribute
 * and a starting column, a text event gives the trimmed value, and the Survey end tag stores an
 * xmlString built from the start and end columns. encapsulatedValue is the same Survey instance
 * from construction, with no validity check.
 */
package vast.parser

import ad.vast.model.Survey
import com.obleno.core.xml.XmlEventType
import vast.VastEventHandler
import vast.VastParser

/**
 * Survey related data is handled in this class. Events from Vast parser, XmlPullParser,
 * trigger onVastParserEvent function.
 */
class SurveyParser : VastEventHandler {
    companion object {
        const val TAG_SURVEY = "Survey"
        const val ATTRIBUTE_SURVEY_TYPE = "type"
    }
    private val survey = Survey()
    var lineNumber: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: XmlEventType, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            XmlEventType.START_TAG_EVENT -> {
                lineNumber = parser.columnNumber
                survey.type = parser.getAttributeValue(null, ATTRIBUTE_SURVEY_TYPE)
            } // end START_TAG_EVENT
            XmlEventType.TEXT_TAG_EVENT -> {
                // Each text event overwrites value, so only the last text seen remains.
                survey.value = parser.text.trim()
            }
            XmlEventType.END_TAG_EVENT -> {
                if (parser.name == TAG_SURVEY) {
                    survey.xmlString = VastEventHandler.obtainXmlString(vastParser.xmlString, lineNumber, parser.columnNumber)
                }
            } // end END_TAG_EVENT
            else -> {}
        } // end switch vastParserEvent
    }

    override val encapsulatedValue: Survey = survey

}
