package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * A signature captured on the POI; only the size of its area (the X and Y of
 * AreaSize) is mapped.
 */
@Root(name = "CapturedSignature")
data class RTRCapturedSignature(
    @field:Path("AreaSize")
    @param:Path("AreaSize")
    @field:Attribute(name = "X", required = true)
    @param:Attribute(name = "X", required = true)
    @SerializedName("X")
    val areaSizeX: String,

    @field:Path("AreaSize")
    @param:Path("AreaSize")
    @field:Attribute(name = "Y", required = true)
    @param:Attribute(name = "Y", required = true)
    @SerializedName("Y")
    val areaSizeY: String
)
