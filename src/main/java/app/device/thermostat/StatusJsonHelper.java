/*
 * Copies one integer field of a status JSON object into an ObservableValue; an absent key reads as
 * 0.
 */
package app.device.thermostat;

import com.fasterxml.jackson.databind.JsonNode;

import androidx.appcompat.widget.ObservableValue;

public final class StatusJsonHelper {

 public static void setFromNode(JsonNode json, String key,
  ObservableValue intValue){
  intValue.setValue(json.path(key).asInt());
 }

}
