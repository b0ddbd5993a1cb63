package app.device.thermostat;

import com.fasterxml.jackson.databind.JsonNode;

import androidx.appcompat.widget.m_2;

public final class StatusJsonHelper {

 public static void setFromNode(JsonNode json, String key,
  m_2 intValue){
  // A missing key or a non-numeric value gives 0, and that 0 is stored.
  intValue.E(json.path(key).asInt());
 }

}
