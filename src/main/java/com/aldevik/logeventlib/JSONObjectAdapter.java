package com.aldevik.logeventlib;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONObject;

import unnamed.k42;
import unnamed.l42;
import unnamed.m42;
import unnamed.p42;
import unnamed.q42;
import unnamed.tg;

class JSONObjectAdapter implements q42, k42 {
   public JSONObjectAdapter() {
   }

   @Override
   public final JSONObject a(l42 element) {
      try {
         return new JSONObject(element.toString());
      } catch (Exception e) {
         return new JSONObject();
      }
   }

   @Override
   public final l42 b(Object source) {
      // The source must be a JSONObject; any other type fails here with ClassCastException.
      String json = ((JSONObject) source).toString();
      StringReader reader = new StringReader(json);

      try {
         p42 jsonReader = new p42(reader);
         l42 element = tg.b0(jsonReader);
         // Throws NullPointerException if parsing produced null.
         element.getClass();
         // An m42 result returns without a trailing-input check; any other element must be
         // followed only by end of document.
         if (element instanceof m42) {
            return element;
         } else if (jsonReader.K0() == JsonToken.END_DOCUMENT) {
            return element;
         } else {
            throw new JsonSyntaxException("Did not consume the entire document.");
         }
      } catch (MalformedJsonException e) {
         throw new JsonSyntaxException((Throwable) e);
      } catch (NumberFormatException e) {
         throw new JsonSyntaxException((Throwable) e);
      } catch (IOException e) {
         throw new JsonIOException((Throwable) e);
      }
   }
}
