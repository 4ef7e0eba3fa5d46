package com.obleno.datacollector.config

/** How a collector encodes its payload: the model's JSON or its protobuf message. */
enum class DataFormatEnum {
    JSON,
    PROTOBUF
}
