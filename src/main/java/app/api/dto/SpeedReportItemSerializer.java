/*
 * Returns the shared SpeedReportItem serializer singleton through one accessor and holds no state
 * itself.
 */
package app.api.dto;

import com.valsanor.reader.data.api.SpeedReportItem$$serializer;

import kotlinx.serialization.KSerializer;

public final class SpeedReportItemSerializer {
    public final KSerializer serializer() {
        return SpeedReportItem$$serializer.INSTANCE;
    }
}
