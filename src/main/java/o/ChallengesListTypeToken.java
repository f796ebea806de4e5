/*
 * Captures List<ModelUserNameRetrieveChallenges> in a TypeToken subclass so Gson can look up a
 * list adapter.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.dalbenia.smartapprove.nodex.models.authentication.ModelUserNameRetrieveChallenges;

import java.util.List;

public final class ChallengesListTypeToken extends TypeToken<List<ModelUserNameRetrieveChallenges>> {

    public ChallengesListTypeToken() {
        super();
    }

}
