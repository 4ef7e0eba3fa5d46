/*
 * Plain holder pairing a status with location settings states; both fields start null and change
 * only through their setters.
 */
package location2;

import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.support.api.client.Status;

public class LocationSettingsResult {
    private Status status;
    private LocationSettingsStates settingsStates;

    public  Status getStatus(){
        return status;
    }

    public LocationSettingsStates getSettingsStates() {
        return settingsStates;
    }

    public void setSettingsStates(LocationSettingsStates settingsStates) {
        this.settingsStates = settingsStates;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


}
