package consent

class ConsentConfig : consentbase.ConsentConfig() {

    companion object {

        var defaultConfig = ConsentConfig()
    }
}
