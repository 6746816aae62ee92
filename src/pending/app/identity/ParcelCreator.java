package app.identity;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.base_ui.ToolbarTitles;
import com.amazon.aws.console.mobile.core.objects.ScreenTab;
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod;
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration;
import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration;
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration;
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfigurationExtendedProperties;
import com.amazon.aws.console.mobile.notifications.model.TimeNanosSeconds;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType;
import com.amazon.aws.miroza.ServicePageCustomData;
import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState;
import com.google.firebase.messaging.RemoteMessage;

import util.ParcelReader;
import app.util.NullableSerializers;
import util.NahualJsonFactory;
import app.bootstrap.LazyConfigHolder;
import app.bootstrap.LazyStoreHolder;
import app.instructions.PaginationParameters;

import java.util.ArrayList;
import java.util.Map;

import collections.EmptyMaps;

import kotlinx.serialization.KSerializer;

import lambdas.JsonConfigAction;

import serialization.DecodingStrategy;

import serializers.KeyValueMapSerializer;
import serializers.StringValueSerializer;

import format.ConfiguredJson;
import format.NahualJson;

import strings.StringBuilderFactory;

public final class ParcelCreator
  implements android.os.Parcelable.Creator
{
  public final int classId;

  @Override
  public final java.lang.Object[] newArray(int i)
  {
    switch (classId)
    {
      case 0:
        return new Identity[i];

      case 1:
        return new Region[i];

      case 2:
        return new GoogleSignInAccount[i];

      case 3:
        return new Scope[i];

      case 4:
        return new Status[i];

      case 5:
        return new ConnectionResult[i];

      case 6:
        return new Feature[i];

      case 7:
        return new zaa[i];

      case 8:
        return new zag[i];

      case 9:
        return new zai[i];

      case 10:
        return new zak[i];

      case 11:
        return new RemoteMessage[i];

      case 12:
        return new ToolbarTitles[i];

      case 13:
        return new ActivityResult[i];

      case 14:
        return new IntentSenderRequest[i];

      case 15:
        return new com.github.mikephil.charting.data.Entry[i];

      case 16:
        return new CloudWatchAlarmsType[i];

      case 17:
        return new BadgeState.State[i];

      case 18:
        return new ServicePageRequest[i];

      case 19:
        return new NotificationConfiguration[i];

      case 20:
        return new RequestNotificationConfiguration[i];

      case 21:
        return new ResponseNotificationConfiguration[i];

      case 22:
        return new ResponseNotificationConfigurationExtendedProperties[i];

      case 23:
        return new TimeNanosSeconds[i];

      case 24:
        return new ScreenTab[i];

      case 25:
        return new ModuleAvailabilityResponse[i];

      case 26:
        return new ModuleInstallIntentResponse[i];

      case 27:
        return new ModuleInstallResponse[i];

      case 28:
        return new ApiFeatureRequest[i];
    }
    return new ParcelImpl[i];
  }

  public ParcelCreator(int i)
  {
    classId = i;
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    switch (classId)
    {
      default:
        return new ParcelImpl(parcel);

      case 0:
      {
        parcel.getClass();
        Object companion = Identity.Companion;
        return new Identity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), IdentityType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong());
      }

      case 1:
      {
        parcel.getClass();
        String code = parcel.readString();
        String name = parcel.readString();
        String label = parcel.readString();
        boolean flag = parcel.readInt() != 0;
        Integer firstNumber;
        if (parcel.readInt() == 0) {
          firstNumber = null;
        }
        else {
          firstNumber = Integer.valueOf(parcel.readInt());
        }
        Integer secondNumber;
        if (parcel.readInt() == 0) {
          secondNumber = null;
        }
        else {
          secondNumber = Integer.valueOf(parcel.readInt());
        }
        return new Region(code, name, label, flag, firstNumber, secondNumber);
      }

      case 2:
      {
        int end = ParcelReader.readHeader(parcel);
        long expirationTime = 0L;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedId = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char)header) {
            default:
              ParcelReader.skipUnknown(parcel, header);
              break;
            case '\u0002':
              id = ParcelReader.readString(parcel, header);
              break;
            case '\u0003':
              idToken = ParcelReader.readString(parcel, header);
              break;
            case '\u0004':
              email = ParcelReader.readString(parcel, header);
              break;
            case '\u0005':
              displayName = ParcelReader.readString(parcel, header);
              break;
            case '\u0006':
              photoUrl = (Uri)ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
              break;
            case '\u0007':
              serverAuthCode = ParcelReader.readString(parcel, header);
              break;
            case '\b':
              expirationTime = ParcelReader.readLong(parcel, header);
              break;
            case '\t':
              obfuscatedId = ParcelReader.readString(parcel, header);
              break;
            case '\n':
              grantedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
              break;
            case '\u000b':
              givenName = ParcelReader.readString(parcel, header);
              break;
            case '\f':
              familyName = ParcelReader.readString(parcel, header);
              break;
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new GoogleSignInAccount(id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedId, grantedScopes, givenName, familyName);
      }

      case 3:
      {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              ParcelReader.skipUnknown(parcel, header);
            }
            else {
              scopeUri = ParcelReader.readString(parcel, header);
            }
          }
          else {
            version = ParcelReader.readInt(parcel, header);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new Scope(version, scopeUri);
      }

      case 4:
      {
        String message = null;
        int end = ParcelReader.readHeader(parcel);
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              if (code != '\u0003') {
                if (code != '\u0004') {
                  ParcelReader.skipUnknown(parcel, header);
                }
                else {
                  connectionResult = (ConnectionResult)ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
              }
              else {
                pendingIntent = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
              }
            }
            else {
              message = ParcelReader.readString(parcel, header);
            }
          }
          else {
            statusCode = ParcelReader.readInt(parcel, header);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new Status(statusCode, message, pendingIntent, connectionResult);
      }

      case 5:
      {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        int statusCode = 0;
        PendingIntent resolution = null;
        String message = null;
        Integer optionalValue = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              if (code != '\u0003') {
                if (code != '\u0004') {
                  if (code != '\u0005') {
                    ParcelReader.skipUnknown(parcel, header);
                  }
                  else {
                    // Optional Integer: size 0 means absent, otherwise exactly 4 bytes are expected
                    int size = ParcelReader.readSize(parcel, header);
                    if (size == 0) {
                      optionalValue = null;
                    }
                    else if (size == 4) {
                      optionalValue = Integer.valueOf(parcel.readInt());
                    }
                    else {
                      java.lang.String hexSize = Integer.toHexString(size);
                      int capacity = String.valueOf(hexSize).length() + (String.valueOf(4).length() + 19 + String.valueOf(size).length() + 4) + 1;
                      throw new SafeParcelReader.ParseException(StringBuilderFactory.build(new java.lang.StringBuilder(capacity).append("Expected size ").append(4).append(" got ").append(size),
                        " (0x", hexSize, ")"), parcel);
                    }
                  }
                }
                else {
                  message = ParcelReader.readString(parcel, header);
                }
              }
              else {
                resolution = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
              }
            }
            else {
              statusCode = ParcelReader.readInt(parcel, header);
            }
          }
          else {
            version = ParcelReader.readInt(parcel, header);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ConnectionResult(version, statusCode, resolution, message, optionalValue);
      }

      case 6:
      {
        int end = ParcelReader.readHeader(parcel);
        int oldVersion = 0;
        boolean flag = false;
        long version = -1L;
        String name = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              if (code != '\u0003') {
                if (code != '\u0004') {
                  ParcelReader.skipUnknown(parcel, header);
                }
                else {
                  flag = ParcelReader.readBoolean(parcel, header);
                }
              }
              else {
                version = ParcelReader.readLong(parcel, header);
              }
            }
            else {
              oldVersion = ParcelReader.readInt(parcel, header);
            }
          }
          else {
            name = ParcelReader.readString(parcel, header);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new Feature(name, oldVersion, version, flag);
      }

      case 7:
      {
        int version = 0;
        int resultCode = 0;
        Intent resultData = null;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              if (code != '\u0003') {
                ParcelReader.skipUnknown(parcel, header);
              }
              else {
                resultData = (Intent)ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
              }
            }
            else {
              resultCode = ParcelReader.readInt(parcel, header);
            }
          }
          else {
            version = ParcelReader.readInt(parcel, header);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zaa(version, resultCode, resultData);
      }

      case 8:
      {
        int end = ParcelReader.readHeader(parcel);
        ArrayList<String> list = null;
        String text = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              ParcelReader.skipUnknown(parcel, header);
            }
            else {
              text = ParcelReader.readString(parcel, header);
            }
          }
          else {
            int size = ParcelReader.readSize(parcel, header);
            int start = parcel.dataPosition();
            if (size == 0) {
              list = null;
            }
            else {
              list = parcel.createStringArrayList();
              parcel.setDataPosition(start + size);
            }
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zag(list, text);
      }

      case 9:
      {
        int end = ParcelReader.readHeader(parcel);
        zay account = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              ParcelReader.skipUnknown(parcel, header);
            }
            else {
              account = (zay)ParcelReader.createParcelable(parcel, header, zay.CREATOR);
            }
          }
          else {
            version = ParcelReader.readInt(parcel, header);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zai(version, account);
      }

      case 10:
      {
        int version = 0;
        ConnectionResult connectionResult = null;
        zaaa response = null;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              if (code != '\u0003') {
                ParcelReader.skipUnknown(parcel, header);
              }
              else {
                response = (zaaa)ParcelReader.createParcelable(parcel, header, zaaa.CREATOR);
              }
            }
            else {
              connectionResult = (ConnectionResult)ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            }
          }
          else {
            version = ParcelReader.readInt(parcel, header);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new zak(version, connectionResult, response);
      }

      case 11:
      {
        int end = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0002') {
            ParcelReader.skipUnknown(parcel, header);
          }
          else {
            bundle = ParcelReader.readBundle(parcel, header);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new RemoteMessage(bundle);
      }

      case 12:
      {
        parcel.getClass();
        java.lang.String title = parcel.readString();
        String subtitle = parcel.readString();
        return new ToolbarTitles(title, subtitle);
      }

      case 13:
        parcel.getClass();
        return new ActivityResult(parcel);

      case 14:
        parcel.getClass();
        return new IntentSenderRequest(parcel);

      case 15:
        return new com.github.mikephil.charting.data.Entry(parcel);

      case 16:
        parcel.getClass();
        return CloudWatchAlarmsType.valueOf(parcel.readString());

      case 17:
        return new BadgeState.State(parcel);

      case 18:
      {
        parcel.getClass();
        Object companion = ServicePageRequest.Companion;
        java.lang.String firstText = parcel.readString();
        String secondText = parcel.readString();
        String thirdText = parcel.readString();
        int number = parcel.readInt();
        String fourthText = parcel.readString();
        NahualJson mapJson = NahualJsonFactory.create(new JsonConfigAction(15));
        Map parameters;
        // Unreadable or missing map data falls back to an empty map
        try {
          String encodedMap = parcel.readString();
          String mapSource = encodedMap == null ? "" : encodedMap;
          StringValueSerializer keySerializer = StringValueSerializer.INSTANCE;
          KSerializer valueSerializer = kotlinx.serialization.json.b_2.Companion.serializer();
          parameters = (Map)mapJson.decode(new KeyValueMapSerializer(keySerializer, valueSerializer, 1), mapSource);
        }
        catch (java.lang.Exception e) {
          parameters = EmptyMaps.EMPTY;
        }
        HttpMethod method = HttpMethod.valueOf(parcel.readString());
        ConfiguredJson storeJson = LazyStoreHolder.json;
        String encodedCustomData = parcel.readString();
        ServicePageCustomData customData;
        if (encodedCustomData != null) {
          customData = null;
          try {
            NahualJson json = LazyStoreHolder.json;
            json.getClass();
            customData = (ServicePageCustomData)json.decode((DecodingStrategy)NullableSerializers.nullable(ServicePageCustomData.Companion.serializer()), encodedCustomData);
          }
          catch (java.lang.Exception e) {
          }
        }
        else {
          customData = null;
        }
        ConfiguredJson configJson = LazyConfigHolder.json;
        String encodedPagination = parcel.readString();
        PaginationParameters pagination;
        if (encodedPagination != null) {
          pagination = null;
          try {
            NahualJson json = LazyConfigHolder.json;
            json.getClass();
            pagination = (PaginationParameters)json.decode((DecodingStrategy)NullableSerializers.nullable(PaginationParameters.Companion.serializer()), encodedPagination);
          }
          catch (java.lang.Exception e) {
          }
        }
        else {
          pagination = null;
        }
        String lastText = parcel.readString();
        return new ServicePageRequest(firstText, secondText, thirdText, number, fourthText, parameters, method, customData, pagination, lastText);
      }

      case 19:
      {
        parcel.getClass();
        java.lang.String firstText = parcel.readString();
        long firstLong = parcel.readLong();
        String secondText = parcel.readString();
        String thirdText = parcel.readString();
        String fourthText = parcel.readString();
        long secondLong = parcel.readLong();
        boolean flag = parcel.readInt() != 0;
        String fifthText = parcel.readString();
        String sixthText = parcel.readString();
        return new NotificationConfiguration(firstText, firstLong, secondText, thirdText, fourthText, secondLong, flag, fifthText, sixthText);
      }

      case 20:
      {
        parcel.getClass();
        String firstText = parcel.readString();
        String secondText = parcel.readString();
        String thirdText = parcel.readString();
        String fourthText = parcel.readString();
        boolean flag = parcel.readInt() != 0;
        String fifthText = parcel.readString();
        long longValue = parcel.readLong();
        ArrayList<String> stringList = parcel.createStringArrayList();
        return new RequestNotificationConfiguration(firstText, secondText, thirdText, fourthText, flag, fifthText, longValue, stringList);
      }

      case 21:
      {
        parcel.getClass();
        java.lang.String firstText = parcel.readString();
        String secondText = parcel.readString();
        TimeNanosSeconds timeNanosSeconds = TimeNanosSeconds.CREATOR.createFromParcel(parcel);
        String thirdText = parcel.readString();
        String fourthText = parcel.readString();
        String fifthText = parcel.readString();
        boolean flag = parcel.readInt() != 0;
        return new ResponseNotificationConfiguration(firstText, secondText, timeNanosSeconds, thirdText, fourthText, fifthText, flag);
      }

      case 22:
      {
        parcel.getClass();
        java.lang.String text = parcel.readString();
        return new ResponseNotificationConfigurationExtendedProperties(text);
      }

      case 23:
      {
        parcel.getClass();
        int firstValue = parcel.readInt();
        int secondValue = parcel.readInt();
        return new TimeNanosSeconds(firstValue, secondValue);
      }

      case 24:
      {
        parcel.getClass();
        int firstValue = parcel.readInt();
        int secondValue = parcel.readInt();
        int thirdValue = parcel.readInt();
        int selected = 0;
        if (parcel.readInt() != 0) {
          selected = 1;
        }
        return new ScreenTab(firstValue, secondValue, thirdValue, selected != 0);
      }

      case 25:
      {
        int end = ParcelReader.readHeader(parcel);
        int available = 0;
        int availabilityStatus = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              ParcelReader.skipUnknown(parcel, header);
            }
            else {
              availabilityStatus = ParcelReader.readInt(parcel, header);
            }
          }
          else {
            available = ParcelReader.readBoolean(parcel, header) ? 1 : 0;
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ModuleAvailabilityResponse(available != 0, availabilityStatus);
      }

      case 26:
      {
        PendingIntent pendingIntent = null;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if ((char)header != '\u0001') {
            ParcelReader.skipUnknown(parcel, header);
          }
          else {
            pendingIntent = (PendingIntent)ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ModuleInstallIntentResponse(pendingIntent);
      }

      case 27:
      {
        int end = ParcelReader.readHeader(parcel);
        int sessionId = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              ParcelReader.skipUnknown(parcel, header);
            }
            else {
              flag = ParcelReader.readBoolean(parcel, header);
            }
          }
          else {
            sessionId = ParcelReader.readInt(parcel, header);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ModuleInstallResponse(sessionId, flag);
      }

      case 28:
      {
        int end = ParcelReader.readHeader(parcel);
        ArrayList features = null;
        String fourthText = null;
        boolean flag = false;
        String thirdText = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char code = (char)header;
          if (code != '\u0001') {
            if (code != '\u0002') {
              if (code != '\u0003') {
                if (code != '\u0004') {
                  ParcelReader.skipUnknown(parcel, header);
                }
                else {
                  fourthText = ParcelReader.readString(parcel, header);
                }
              }
              else {
                thirdText = ParcelReader.readString(parcel, header);
              }
            }
            else {
              flag = ParcelReader.readBoolean(parcel, header);
            }
          }
          else {
            features = ParcelReader.createTypedList(parcel, header, Feature.CREATOR);
          }
        }
        ParcelReader.finishHeader(parcel, end);
        return new ApiFeatureRequest(features, flag, thirdText, fourthText);
      }
    }
  }
}
