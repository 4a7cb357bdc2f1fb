/*
 * Estimates how long the battery would last under several usage profiles and keeps one
 * ComponentState per profile in entries. The constructor reads average power figures from the
 * platform PowerProfile by reflection into powerValues, builds a first set of entries, then
 * listens for signal strength and Bluetooth changes. Each change stores the new reading and
 * rebuilds every entry on a background executor, but only once both readings have arrived. refresh
 * creates each state and fills it through updateState, which picks a ComponentConfig, adds up
 * PowerCalculator costs and turns remaining capacity into hours and minutes.
 */
package app.power.core.estimate;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import app.power.core.Icons;
import base.app.shared.StringResources;
import app.power.core.util.ResourceHelper;
import melbevo.pusaghblic.melbevo.AppConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import mango.ad.plugin.base.BaseApplication;

public class PowerMonitor {
    public Context context;
    /**
     * Keyed by display slot 1 to 7, which does not follow the order of the state types.
     */
    public SparseArray<ComponentState> entries = new SparseArray<>();

    public BroadcastReceiver bluetoothReceiver;
    public PhoneStateListener signalListener;
    /**
     * The value -1 means no reading yet; each listener refreshes only when the other reading is no
     * longer -1.
     */
    public int signalStrength = -1;
    public int btState = -1;

    public TelephonyManager telephony;
    public boolean simReady = true;

    /**
     * Keys are the string values of PowerProfile constants; cpu.speeds is stored once per speed
     * step with the step index appended.
     */
    public HashMap<String, Double> powerValues= new HashMap<>();
    public static PowerMonitor instance;

    public PowerMonitor () {
        context = BaseApplication.instance.getApplicationContext();


        signalListener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(final SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                // Only the GSM reading is used; it is passed to getOffsetCost on the next refresh.
                PowerMonitor.this.signalStrength = signalStrength.getGsmSignalStrength();
                if(PowerMonitor.this.btState!=-1){
                    adkit.mediation.core.threads.executor.BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                }
            }
        };

        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // Both Bluetooth actions write into the same btState field, so it holds
                    // whichever kind of value arrived last.
                    btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if(signalStrength==-1)
                        return;
                    adkit.mediation.core.threads.executor.BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                    btState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
                    if(signalStrength==-1)
                        return;
                    adkit.mediation.core.threads.executor.BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                }
            }
        };
                // Read the average power values from the hidden PowerProfile
                try {
                    // The platform class is loaded by name because it is not part of the public
                    // SDK.
                    Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");

                    Object powerProfile = powerProfileClass.getConstructor(Context.class).newInstance(context);

                    for (Field field : Class.forName("com.android.internal.os.PowerProfile").getDeclaredFields()) {
                        int modifiers = field.getModifiers();

                        // The modifiers must be exactly public static final; a field with any
                        // further modifier is skipped.
                        if (modifiers == (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL)) {
                            String fieldName = field.getName();

                            if (fieldName.startsWith("POWER") && powerProfile != null) {
                                try {
                                    // The fields are static, so the argument to get is ignored and
                                    // the constant's string value comes back.
                                    String value = (String) field.get(fieldName);

                                    // Most keys get one average value; for cpu.speeds with 3 steps
                                    // the keys become cpu.speeds0, cpu.speeds1 and cpu.speeds2.
                                    if (!"cpu.speeds".equals(value)) {
                                        powerValues.put(value, AppConfig.getAveragePower(context, value));
                                    } else {
                                        // If the step count lookup throws, one step is assumed and
                                        // only cpu.speeds0 is stored.
                                        int cpuCores = 1;
                                        try {
                                                cpuCores = AppConfig.getCpuSpeedSteps(context);
                                        } catch (Exception ex) {

                                        }

                                        for (int i = 0; i < cpuCores; i++) {
                                            powerValues.put(value+i, AppConfig.getAveragePowerAtLevel(context, value, i));
                                        }
                                    }
                                } catch (IllegalAccessException | IllegalArgumentException e) {
                                    e.printStackTrace();
                                } catch (NoSuchMethodError e) { e.printStackTrace(); }
                            }
                        }
                    }

                } catch (Exception ex) {
                // Any failure here leaves powerValues holding only what was read before it,
                // possibly nothing.
                ex.printStackTrace();
                }
        // This first pass runs with both readings still -1 and simReady still true, so the 2g and
        // 3g entries are included.
        refresh();
        telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no usable SIM no signal listener is attached, so signalStrength stays -1 and
        // Bluetooth changes never trigger a refresh.
        if(telephony.getSimState() == TelephonyManager.SIM_STATE_ABSENT || telephony.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN) {
            simReady = false;
        }
        if(simReady) {
            telephony.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(bluetoothReceiver, filter);
    }

    /**
     * Fills value and detail of the given state; a type with no case here, such as 15, leaves the
     * state untouched.
     */
    public final void updateState(ComponentState state) {
        PowerCalculator calculator = null;
        switch (state.type) {
            case 10:
                calculator = new PowerCalculator(context, powerValues, new ComponentConfig(1, 1, 2, 1, 1, 4, 1));
                break;
            case 11:
                calculator = new PowerCalculator(context, powerValues, new ComponentConfig(2, 2, 2, 0, 1, 4, 1));
                break;
            case 12:
                calculator = new PowerCalculator(context, powerValues, new ComponentConfig(3, 0, 2, 1, 0, 4, 1));
                break;
            case 13:
                calculator = new PowerCalculator(context, powerValues, new ComponentConfig(4, 1, 2, 1, 1, 4, 1));
                break;
            case 14:
                calculator = new PowerCalculator(context, powerValues, new ComponentConfig(5, 0, 2, 1, 1, 4, 1));
                break;
            case 16:
                calculator = new PowerCalculator(context, powerValues, new ComponentConfig(7, 1, 2, 1, 1, 0, 1));
                break;
            case 17:
                calculator = new PowerCalculator(context, powerValues, new ComponentConfig(8, 0, 2, 1, 1, 2, 1));
                break;
            case 18:
                calculator = new PowerCalculator(context, powerValues, new ComponentConfig(9, 0, 2, 1, 1, 4, 3));
                break;
        }
        if(calculator != null) {
            // With zero or negative capacity the result is DEFAULT and the state keeps its old
            // numbers.
            double power = BatteryInfo.getInstance().getRemainingCapacity();

            String[] outputValue;

            if(power > 0)  {
                double dP = 0;
                // Only the config with type 1, used by state type 10, asks for the mode cost with
                // true.
                if(calculator.config.type == 1) {
                    dP += calculator.getModeCost(true);
                } else {
                    dP += calculator.getModeCost(false);
                }

                // The sum of all cost terms is the draw that the remaining capacity is divided by.
                double totalPower = dP + calculator.getDeviceBase() + calculator.getOffsetCost(signalStrength)+
                        calculator.getScaleCost(btState)+calculator.getExtraCost()+calculator.getMultiplierCost() + calculator.getTotalCost();


                if(totalPower<0) {
                    outputValue = new String[]{PowerCalculator.DEFAULT};
                } else {
                    // Remaining capacity over total draw gives hours, with the fraction scaled to
                    // minutes: 1000 over 400 is 2.5, so 2 hours and 30 minutes.
                    double estimation = power / totalPower;

                    int hours = (int) estimation;
                    int minutes = (int)((estimation-hours)*60.0);

                    // Fall back to an estimate from the battery capacity when the hours are out of range
                    if(hours >= 99||hours < 0) {
                        // The fallback is capacity share times 36: 1500 remaining of 3000 gives
                        // 0.5 times 36, so 18 hours.
                        hours = (int)((power / AppConfig.getBatteryCapacity(calculator.context))*36.0);
                    }

                    // Minutes are reset to 0 whenever they exceed 60.
                    if(minutes > 60||hours < 0) {
                        minutes = 0;
                    }

                    outputValue = new String[]{String.valueOf(hours), String.valueOf(minutes)};
                }
            } else {
                outputValue = new String[]{PowerCalculator.DEFAULT};
            }

            // A DEFAULT result has one element, so value and detail are only written for a
            // two-element hours and minutes result.
            if(outputValue.length != 1) {
                state.value = Integer.valueOf(outputValue[0]);
                state.detail = Integer.valueOf(outputValue[1]);
            }
        }
    }

    /**
     * Runs from the constructor and from background threads, and clears entries before refilling
     * them.
     */
    public void refresh() {
        entries.clear();
        ComponentState state;
        state = new ComponentState();
        state.type = 10;
        state.source = ResourceHelper.getString(StringResources.bt_standby);
        state.usbOut = Icons.usb_out_phone;
        updateState(state);
        entries.put(1,state);

        state = new ComponentState();
        state.type = 18;
        state.source = ResourceHelper.getString(StringResources.bt_wifi);
        state.usbOut = Icons.usb_out_wifi;
        updateState(state);
        entries.put(2,state);

        state = new ComponentState();
        state.type = 12;
        state.source = "gps";
        updateState(state);
        entries.put(5,state);

        state = new ComponentState();
        state.type = 13;
        state.source = "audio";
        updateState(state);
        entries.put(4,state);

        state = new ComponentState();
        state.type = 14;
        state.source = ResourceHelper.getString(StringResources.bt_video);
        state.usbOut = Icons.usb_out_video;
        updateState(state);
        entries.put(3,state);

        // The cellular profiles are added only when a SIM was present at construction.
        if(simReady) {
            state = new ComponentState();
            state.type = 16;
            state.source = "2g";
            updateState(state);
            entries.put(6, state);

            state = new ComponentState();
            state.type = 17;
            state.source = "3g";
            updateState(state);
            entries.put(7, state);
        }
    }
}
