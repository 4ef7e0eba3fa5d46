package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Every locale field is optional; an unset dstOffset reads as zero, so hasDstOffset separates it
 * from a real zero offset.
 */
public interface LocaleOrBuilder extends MessageLiteOrBuilder {
    String getCountry();

    ByteString getCountryBytes();

    String getCurrency();

    ByteString getCurrencyBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    int getDstOffset();

    String getGmt();

    ByteString getGmtBytes();

    String getLang();

    ByteString getLangBytes();

    String getLocale();

    ByteString getLocaleBytes();

    boolean hasCountry();

    boolean hasCurrency();

    boolean hasDstOffset();

    boolean hasGmt();

    boolean hasLang();

    boolean hasLocale();

    @Override
    boolean isInitialized();
}
