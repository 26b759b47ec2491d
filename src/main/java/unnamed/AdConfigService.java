/*
 * Fetches config.json from the Retrofit base URL as a plain string.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdConfigService {
    @GET("config.json")
    Call<String> getAdConfig();
}
