/*
 * Holds one token string and compares by value. Equality and hash use only the token, and the
 * string form looks like TokenHolder{token=abc}.
 */
package app.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;


public class TokenHolder {
    public String token;

    public TokenHolder(String token){
        this.token = token;
    }

    @Override
    public boolean equals(Object other){
        if(!(other instanceof TokenHolder)){
            return false;
        } else {
            TokenHolder rhs = (TokenHolder) other;
            // Objects.equals counts two null tokens as equal.
            return Objects.equals(token, rhs.token);
        }
    }

    @Override
    public int hashCode(){
        // The one-element array hashes to 31 plus the token's hash, or 31 when the token is null,
        // which keeps it in step with equals.
        return Arrays.hashCode(new Object[] {token});
    }

    public String toString(){
        Objects.requireNonNull(this, "null reference");
        List list = new ArrayList();
        String token = this.token;
        Objects.requireNonNull("token", "null reference");
        // String.valueOf turns a null token into the text null, giving TokenHolder{token=null}.
        list.add("token" + "=" + String.valueOf(token));

        StringBuilder stringBuilder = new StringBuilder(100);
        stringBuilder.append(getClass().getSimpleName());
        stringBuilder.append('{');
        int size = list.size();

        for(int i = 0; i < size; ++i) {
            stringBuilder.append((String)list.get(i));
            // A separator goes only between entries, so the single entry here gets none.
            if (i < size - 1) {
                stringBuilder.append(", ");
            }
        }

        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
