package pl.jaldevan.nexo.retailerapi

/**
 * Unit of measure of a sale item quantity. Each constant holds its nexo code as written in the message.
 */
enum class RTRUnitOfMeasure(val value: String) {
    CASE("Case"),
    FOOT("Foot"),
    /**
     * UKGallon and USGallon are two separate codes, and each value keeps the country letters in
     * capitals.
     */
    UKGALLON("UKGallon"),
    USGALLON("USGallon"),
    GRAM("Gram"),
    INCH("Inch"),
    KILOGRAM("Kilogram"),
    POUND("Pound"),
    METER("Meter"),
    CENTIMETRE("Centimetre"),
    LITRE("Litre"),
    CENTILITRE("Centilitre"),
    OUNCE("Ounce"),
    QUART("Quart"),
    PINT("Pint"),
    MILE("Mile"),
    KILOMETRE("Kilometre"),
    YARD("Yard"),
    OTHER("Other"),
}
