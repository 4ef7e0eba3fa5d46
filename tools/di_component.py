#!/usr/bin/env python3
"""Write app/di/DaggerApplicationComponent.java, the component implementation Hilt's processor would
generate for this app (the served hilt-compiler cannot run here: dagger-compiler is not served), from
the tree's own injector interfaces, FragmentInjectionComponent, view-model key providers (the
*ClassName/*Name factories) and view-model factories; module bindings come from app.theme.ThemeModule,
app.modules.ServicesModule, CmpModule and StartupModule.

Run from the project root:  python3 tools/di_component.py OUT_DIR [--only-built]
OUT_DIR is src/pending/java or src/main/java. With --only-built it names only the screens, view models and
modules already in src/main/java (the fragment component then implements their injector interfaces
itself until FragmentInjectionComponent builds); without it, everything the tree names.
With --closure FILE (a list of pending paths, as closure.py writes to target/closure_files.txt) the files
listed count as built too, as when the start closure is brought in at once; the view-model factories,
key classes and injector interfaces the component needs from src/pending/java are then imported, so
that the closure takes them in with the component."""
import os, re, sys
ROOT = os.path.join(os.getcwd(), 'src')
OUT = sys.argv[1]
ONLY_BUILT = '--only-built' in sys.argv or '--closure' in sys.argv
CLOSURE = set(open(sys.argv[sys.argv.index('--closure') + 1]).read().split()) if '--closure' in sys.argv else None
def files():
    for base in ('main/java', 'pending/java'):
        for dp, _, fs in os.walk(os.path.join(ROOT, base)):
            for f in fs:
                if f.endswith('.java') or f.endswith('.kt'):
                    yield base, os.path.join(dp, f)
def built(fq):
    p = fq.replace('.', '/')
    while '/' in p:
        for ext in ('.kt', '.java'):
            if os.path.exists(os.path.join(ROOT, 'main/java', p + ext)): return True
            if CLOSURE is not None and p + ext in CLOSURE: return True
        p = p.rsplit('/', 1)[0]
    return False
def pending_file(fq):
    for ext in ('.kt', '.java'):
        if os.path.exists(os.path.join(ROOT, 'pending/java', fq.replace('.', '/') + ext)): return True
    return False
def pkg_of(s): return re.search(r'^package ([\w.]+)', s, re.M).group(1)

# module bindings: provider type (simple tail) -> (fq type, expression)
MOD = {
 'Strings': ('com.renvolia.templateapp.core.languages.Languages.Language.Strings', 'ThemeModule.INSTANCE.provideAppStrings()'),
 'Style': ('com.renvolia.templateapp.core.styles.Styles.Style', 'ThemeModule.INSTANCE.provideStationStyle()'),
 'PrimaryColor': ('app.theme.PrimaryColor', 'ThemeModule.INSTANCE.providePrimaryColor()'),
 'HeroIconColor': ('app.theme.HeroIconColor', 'ThemeModule.INSTANCE.provideHeroIconColor()'),
 'PlayBarBgColor': ('app.theme.PlayBarBgColor', 'ThemeModule.INSTANCE.providePlayBarBgColor()'),
 'PlayerController': ('com.renvolia.framework.base.player.PlayerController', 'ServicesModule.INSTANCE.providePlayer()'),
 'AppLifecycleManager': ('app.lifecycle2.AppLifecycleManager', 'ServicesModule.INSTANCE.appLifecycleManager()'),
 'DownloadManager2': ('app.download.DownloadManager2', 'ServicesModule.INSTANCE.provideDownloadManager()'),
}
MOD_ORDER = list(MOD)

acts, frags, keys, facs = [], [], {}, {}
for base, p in files():
    if not p.endswith('.java'): continue
    s = open(p).read()
    name = os.path.basename(p)[:-5]
    if '/app/config/' in p or '/app/di/DaggerApplicationComponent' in p: continue
    m = re.search(r'public interface (\w+)\s*\{\s*void (inject\w+)\(\s*([\w.]+)\s+\w+\s*\)\s*;\s*\}', re.sub(r'/\*.*?\*/|//[^\n]*', '', s, flags=re.S))
    if m and m.group(1) == name:
        fq_iface = pkg_of(s) + '.' + name
        tgt = m.group(3)
        imp = re.search(r'^import ([\w.]+\.%s);' % tgt, s, re.M)
        fq_t = imp.group(1) if imp else pkg_of(s) + '.' + tgt
        (acts if m.group(2).endswith('Activity') else frags).append((fq_iface, m.group(2), fq_t))
        continue
    if re.search(r'implements\s+(dagger\.internal\.)?Factory<String>', s) and 'checkNotNullFromProvides' in s:
        inner = re.search(r'checkNotNullFromProvides\(\s*(\w+)\.provide\(\)', s)
        if not inner: continue
        ip = os.path.join(os.path.dirname(p), inner.group(1) + '.java')
        if not os.path.exists(ip):
            ip = ip.replace('/main/java/', '/pending/java/') if '/main/java/' in ip else ip.replace('/pending/java/', '/main/java/')
        vm = re.search(r'return\s+"([\w.]+)"', open(ip).read()).group(1)
        keys.setdefault(vm, pkg_of(s) + '.' + name)
        continue
    m = re.search(r'implements\s+(?:dagger\.internal\.)?Factory<\s*([\w.]+)\s*>', s)
    if m:
        vm = m.group(1)
        imp = re.search(r'^import ([\w.]+\.%s);' % re.escape(vm.split('.')[0]), s, re.M)
        vmfq = imp.group(1) + vm[len(vm.split('.')[0]):] if imp else pkg_of(s) + '.' + vm
        c = re.search(r'public static \w+ create\(([^)]*)\)', s, re.S)
        params = [t.split('.')[-1] for t in re.findall(r'Provider<\s*([\w.]+)\s*>', c.group(1))]
        facs[vmfq] = (pkg_of(s) + '.' + name, params)

def ctor_params(vm):
    for base in ('main/java', 'pending/java'):
        p = os.path.join(ROOT, base, vm.replace('.', '/') + '.kt')
        if os.path.exists(p):
            m = re.search(r'class %s\s*(?:@Inject\s*constructor\s*)?\(([^)]*)\)' % vm.split('.')[-1], open(p).read())
            if not m: return []
            return [re.sub(r'[?\s]', '', t).split('.')[-1] for t in re.findall(r':\s*([\w.?]+)', m.group(1))]
    return []
# view-model classes: with a factory, or (no injected members) built directly
vms = []
for vm, keycls in sorted(keys.items()):
    if not os.path.exists(os.path.join(ROOT, 'main/java', vm.replace('.', '/') + '.kt')) and \
       not os.path.exists(os.path.join(ROOT, 'pending/java', vm.replace('.', '/') + '.kt')):
        missing = True
    else:
        missing = False
    vms.append((vm, keycls, facs.get(vm), missing))
# the fragment component's own list decides which fragments it injects
fc = open(os.path.join(ROOT, 'main/java/app/config/FragmentInjectionComponent.java') if os.path.exists(os.path.join(ROOT, 'main/java/app/config/FragmentInjectionComponent.java')) else os.path.join(ROOT, 'pending/java/app/config/FragmentInjectionComponent.java')).read()
fimp = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);', fc, re.M))
fmeths = re.findall(r'public abstract void (inject\w+)\((\w+) \w+\);', fc)
byname = dict((f[1], f) for f in frags)
frags = [(byname[m][0] if m in byname else '?', m, fimp[t]) for m, t in fmeths]
# with --closure: DI glue classes still in src/pending/java that the component imports (and so brings in)
PULL = set()
if CLOSURE is not None:
    cand = {x for a in acts for x in (a[0],)} | {f[0] for f in frags if f[0] != '?'} | \
           {v[1] for v in vms} | {v[2][0] for v in vms if v[2]}
    cand = {c for c in cand if pending_file(c)}
    taken = {'Application', 'ConsentManager', 'StartupPageFlowState', 'ThemeModule', 'ServicesModule', 'CmpModule',
             'StartupModule', 'Provider', 'Map', 'Set', 'Collections'}
    names = [c.split('.')[-1] for c in cand]
    PULL = {c for c in cand if names.count(c.split('.')[-1]) == 1 and c.split('.')[-1] not in taken}
    _built = built
    def built(fq): return _built(fq) or fq in PULL
if ONLY_BUILT:
    acts = [a for a in acts if built(a[0]) and built(a[2])]
    if not (CLOSURE is not None and built('app.config.FragmentInjectionComponent')):
        frags = [f for f in frags if f[0] != '?' and built(f[0]) and built(f[2])]
    def mods_built(v):
        need = v[2][1] if v[2] else ctor_params(v[0])
        return all(built('app.theme.ThemeModule' if MOD[p][1].startswith('ThemeModule') else 'app.modules.ServicesModule') for p in need)
    vms = [v for v in vms if built(v[0]) and built(v[1]) and (v[2] is None or built(v[2][0])) and mods_built(v)]
acts.sort(key=lambda a: a[1]); frags.sort(key=lambda f: f[1])

def simple(fq): return fq.split('.')[-1]
def field(vm): s = simple(vm); return s[0].lower() + s[1:] + 'Provider'
used_mods = sorted({p for v in vms if v[2] for p in v[2][1]} | {p for v in vms if not v[2] for p in ctor_params(v[0])}, key=MOD_ORDER.index)

o = []
w = o.append
w('package app.di;\n')
w('import android.app.Activity;')
w('import android.app.Service;')
w('import android.view.View;')
w('import androidx.fragment.app.Fragment;')
w('import androidx.lifecycle.SavedStateHandle;')
w('import androidx.lifecycle.ViewModel;')
w('import app.config.ActivityComponentBase;')
w('import app.config.ActivityRetainedComponentBase;')
w('import app.config.ApplicationComponentBase;')
FIC_BUILT = built('app.config.FragmentInjectionComponent')
if FIC_BUILT or not ONLY_BUILT: w('import app.config.FragmentInjectionComponent;')
w('import app.config.ServiceComponentBase;')
w('import app.config.ViewModelMapComponentBase;')
w('import app.modules.CmpModule;')
if any(MOD[p][1].startswith('ServicesModule') for p in used_mods): w('import app.modules.ServicesModule;')
w('import app.modules.StartupModule;')
if any(MOD[p][1].startswith('ThemeModule') for p in used_mods): w('import app.theme.ThemeModule;')
w('import bg.radioplay.app.Application;')
w('import com.renvolia.templateapp.model.startup.StartupPageFlowState;')
w('import consent2.ConsentManager;')
w('import dagger.hilt.android.ActivityRetainedLifecycle;')
w('import dagger.hilt.android.ViewModelLifecycle;')
w('import dagger.hilt.android.components.ActivityComponent;')
w('import dagger.hilt.android.components.ActivityRetainedComponent;')
w('import dagger.hilt.android.components.FragmentComponent;')
w('import dagger.hilt.android.components.ServiceComponent;')
w('import dagger.hilt.android.components.ViewComponent;')
w('import dagger.hilt.android.components.ViewModelComponent;')
w('import dagger.hilt.android.components.ViewWithFragmentComponent;')
w('import dagger.hilt.android.internal.builders.ActivityComponentBuilder;')
w('import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;')
w('import dagger.hilt.android.internal.builders.FragmentComponentBuilder;')
w('import dagger.hilt.android.internal.builders.ServiceComponentBuilder;')
w('import dagger.hilt.android.internal.builders.ViewComponentBuilder;')
w('import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;')
w('import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;')
w('import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;')
w('import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;')
w('import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;')
w('import dagger.hilt.android.internal.managers.ActivityComponentManager;')
w('import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;')
w('import dagger.hilt.android.internal.managers.FragmentComponentManager;')
w('import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;')
w('import dagger.hilt.android.internal.managers.ViewComponentManager;')
w('import dagger.hilt.android.internal.modules.ApplicationContextModule;')
w('import dagger.hilt.internal.GeneratedComponent;')
w('import dagger.internal.DoubleCheck;')
w('import dagger.internal.MapBuilder;')
w('import dagger.internal.Preconditions;')
w('import dagger.internal.SetBuilder;')
w('import java.util.Collections;')
w('import java.util.Map;')
w('import java.util.Set;')
w('import javax.inject.Provider;')
used = {a[0] for a in acts} | {f[0] for f in frags} | {v[1] for v in vms} | {v[2][0] for v in vms if v[2]}
for c in sorted(PULL & used): w('import %s;' % c)
w('''
/**
 * The app's injection components, in the form Hilt's processor writes them: one root component for
 * the application, a retained component per activity that outlives configuration changes, an
 * activity component per activity instance, a fragment component per fragment, a view-model
 * component per view model, and the view and service components. The application creates the root
 * with {@link #builder()}; every other component is built from its parent by the hilt-android
 * component managers through the builder entry points each component implements.
 *
 * <p>View models are created by {@code HiltViewModelFactory}: an activity's component hands it the
 * view-model keys (class names) and a view-model component builder; the view-model component maps
 * each key to the provider that builds the view model and sets its strings, style, colours and
 * services from the app's modules.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(FragmentCImpl fragmentCImpl) {
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl implements ViewWithFragmentComponent, GeneratedComponent {
    private final FragmentCImpl fragmentCImpl;

    private final View view;

    private ViewWithFragmentCImpl(FragmentCImpl fragmentCImpl, View view) {
      this.fragmentCImpl = fragmentCImpl;
      this.view = view;
    }
  }
''')
# fragment component
if FIC_BUILT or not ONLY_BUILT:
    w('  private static final class FragmentCImpl extends FragmentInjectionComponent {')
else:
    # FragmentInjectionComponent names every fragment; until they all build, the fragment component
    # implements the same interfaces for the fragments that are in the build.
    w('  private static final class FragmentCImpl implements ' + ',\n      '.join(
        ['FragmentComponent', 'DefaultViewModelFactories.FragmentEntryPoint',
         'ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint', 'GeneratedComponent'] + [f[0] for f in frags]) + ' {')
w('''    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final Fragment fragment;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
    }

    /** Fragments create their view models with the factory of the activity they are attached to. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
''')
for iface, meth, tgt in frags:
    w('    // %s has no injected members: its view model comes through getHiltInternalFactoryFactory().' % simple(tgt))
    w('    @Override')
    w('    public void %s(%s %s) {' % (meth, tgt, simple(tgt)[0].lower() + simple(tgt)[1:]))
    w('    }\n')
w('''    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(this);
    }
  }

  private static final class ViewCImpl implements ViewComponent, GeneratedComponent {
    private final ActivityCImpl activityCImpl;

    private final View view;

    private ViewCImpl(ActivityCImpl activityCImpl, View view) {
      this.activityCImpl = activityCImpl;
      this.view = view;
    }
  }
''')
# activity component
impls = ['DefaultViewModelFactories.ActivityEntryPoint', 'HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint',
         'FragmentComponentManager.FragmentComponentBuilderEntryPoint', 'ViewComponentManager.ViewComponentBuilderEntryPoint'] + [a[0] for a in acts]
w('  private static final class ActivityCImpl extends ActivityComponentBase implements ' + ',\n      '.join(impls) + ' {')
w('''    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;
    }
''')
for iface, meth, tgt in acts:
    w('    // %s has no injected members: its view models come through getHiltInternalFactoryFactory().' % simple(tgt))
    w('    @Override')
    w('    public void %s(%s %s) {' % (meth, tgt, simple(tgt)[0].lower() + simple(tgt)[1:]))
    w('    }\n')
w('''    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /** The class names of the view models the view-model component can build. */
    @Override
    public Set<String> getViewModelKeys() {''')
w('      return SetBuilder.<String>newSetBuilder(%d)' % len(vms))
for vm, keycls, fac, missing in vms:
    w('          .add(%s.provide())' % keycls)
w('''          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(this);
    }
  }
''')
# view-model component
w('  private static final class ViewModelCImpl extends ViewModelMapComponentBase {')
w('''    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelLifecycle viewModelLifecycle;
''')
for vm, keycls, fac, missing in vms:
    w('    private Provider<%s> %s;\n' % (vm, field(vm)))
w('''    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {''')
for i, (vm, keycls, fac, missing) in enumerate(vms):
    if fac:
        args = ', '.join('singletonCImpl.%sProvider' % (p[0].lower() + p[1:]) for p in fac[1])
        w('      this.%s = %s.create(%s);' % (field(vm), fac[0], args))
    else:
        w('      this.%s = new SwitchingProvider<>(singletonCImpl, %d);' % (field(vm), i))
w('    }\n')
w('''    /** View-model class name to the provider that builds it; HiltViewModelFactory looks models up here. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {''')
w('      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(%d)' % len(vms))
for vm, keycls, fac, missing in vms:
    w('          .put("%s", (Provider) %s)' % (vm, field(vm)))
w('          .build();\n    }\n')
direct = [(i, v) for i, v in enumerate(vms) if not v[2]]
w('''    /** Builds the view models that have no members injector, straight from their constructors. */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {''')
for i, (vm, keycls, fac, missing) in direct:
    w('          case %d: // %s' % (i, vm))
    w('          return (T) new %s(%s);\n' % (vm, ', '.join('singletonCImpl.%sProvider.get()' % (p[0].lower() + p[1:]) for p in ctor_params(vm))))
w('''          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase implements
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final SingletonCImpl singletonCImpl;

    /** One lifecycle per retained component: it tells its listeners when the activity is finished for good. */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
          ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCImpl extends ServiceComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final Service service;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
    }
  }

  private static final class SingletonCImpl extends ApplicationComponentBase {
    private final ApplicationContextModule applicationContextModule;
''')
for p in used_mods:
    w('    private Provider<%s> %sProvider;\n' % (MOD[p][0], p[0].lower() + p[1:]))
w('''    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      initialize();
    }

    private void initialize() {''')
for i, p in enumerate(used_mods):
    w('      this.%sProvider = new SwitchingProvider<>(%d);' % (p[0].lower() + p[1:], i))
w('''    }

    @Override
    public ConsentManager cmpRepo() {
      return CmpModule.INSTANCE.provideCMPRepo();
    }

    /** No fragment opts out of the fragment getContext() fix. */
    @Override
    public Set getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    // The application has no injected members: its parts reach the component through entry points.
    @Override
    public void injectApplication(Application application) {
    }

    @Override
    public StartupPageFlowState pageFlowState() {
      return StartupModule.INSTANCE.provideStartupPageFlowState();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(this);
    }

    /**
     * The module bindings the view models take. None is scoped: each get() asks the module again, so
     * a view model sees the strings, style and colours that are current when it is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {''')
for i, p in enumerate(used_mods):
    w('          case %d: // %s' % (i, MOD[p][0]))
    w('          return (T) %s;\n' % MOD[p][1])
w('''          default: throw new AssertionError(id);
        }
      }
    }
  }
}''')
os.makedirs(os.path.join(OUT, 'app/di'), exist_ok=True)
open(os.path.join(OUT, 'app/di/DaggerApplicationComponent.java'), 'w').write('\n'.join(o) + '\n')
print('activities', len(acts), 'fragments', len(frags), 'view models', len(vms), 'direct', len(direct),
      'missing VM classes', [v[0] for v in vms if v[3]])
