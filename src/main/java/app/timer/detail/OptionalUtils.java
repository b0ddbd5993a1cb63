/*
 * Unwraps an Optional and falls back to a newly built empty ArrayList when nothing is present.
 */
package app.timer.detail;

import java.util.ArrayList;
import java.util.Optional;

public final class OptionalUtils {
    // 取 Optional 中的值，为空时返回空列表
    public static Object orEmptyList(Optional optional) {
        return optional.orElse(new ArrayList<>());
    }
}
